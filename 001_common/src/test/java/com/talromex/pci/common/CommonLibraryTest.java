/*
 * Checks the shared library types through their public behaviour: the status a Response carries
 * and keeps through Jackson, the code and message of AppException, and the kinds of SysDictEnum.
 */
package com.talromex.pci.common;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talromex.pci.common.dict.SysDictEnum;
import com.talromex.pci.common.dto.Response;
import com.talromex.pci.common.enums.StatusCodeEnum;
import com.talromex.pci.common.exception.AppException;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class CommonLibraryTest {

    @Test
    void responseIsSuccessByDefaultOrCarriesTheGivenCode() {
        // A Response built with no arguments must already hold SUCCESS's code and description.
        Response<String> ok = new Response<>();
        assertThat(ok.getResponseStatusObject().getStatusCode()).isEqualTo(StatusCodeEnum.SUCCESS.getStatusCode());
        assertThat(ok.getResponseStatusObject().getStatusString()).isEqualTo(StatusCodeEnum.SUCCESS.getStatusDes());

        // The two-argument constructor takes the code and text as given, with no lookup in
        // StatusCodeEnum.
        Response<String> failed = new Response<>(StatusCodeEnum.DEVICE_BUSY.getStatusCode(), "busy");
        assertThat(failed.getResponseStatusObject().getStatusCode()).isEqualTo(2);
        assertThat(failed.getResponseStatusObject().getStatusString()).isEqualTo("busy");
    }

    @Test
    void responseReadBackFromJsonKeepsItsStatus() throws Exception {
        Response<String> failed = new Response<>(3, "server error");
        failed.setResult("r");
        ObjectMapper mapper = new ObjectMapper();
        // The TypeReference keeps the String type argument so that getResult comes back as a
        // String after the round trip.
        Response<String> read = mapper.readValue(mapper.writeValueAsString(failed), new TypeReference<Response<String>>() { });
        assertThat(read.getResponseStatusObject().getStatusCode()).isEqualTo(3);
        assertThat(read.getResponseStatusObject().getStatusString()).isEqualTo("server error");
        assertThat(read.getResult()).isEqualTo("r");
    }

    @Test
    void appExceptionCarriesCodeMessageAndCause() {
        AppException coded = new AppException(10001, "bad input");
        assertThat(coded.getErrorCode()).isEqualTo(10001);
        assertThat(coded.getMessage()).isEqualTo("bad input");
        // A code-only AppException has no message.
        assertThat(new AppException(7).getMessage()).isNull();

        RuntimeException cause = new RuntimeException("outer", new IllegalStateException("root"));
        // Built from a throwable, AppException takes the cause's own message ("outer"), not its
        // toString, keeps the cause itself and has code zero.
        AppException wrapped = new AppException(cause);
        assertThat(wrapped.getMessage()).isEqualTo("outer");
        assertThat(wrapped.getCause()).isSameAs(cause);
        assertThat(wrapped.getErrorCode()).isZero();
    }

    @Test
    void sysDictKindsAreLookedUpExactly() {
        // Exactly one constant has the kind "IDType", and the match is case-sensitive through
        // equals.
        assertThat(Arrays.stream(SysDictEnum.values()).filter(e -> e.getKind().equals("IDType")))
                .containsExactly(SysDictEnum.ID_TYPE);
        assertThat(SysDictEnum.EN_PASSPORT_TYPE.getKind()).isEqualTo("enPassportType");
    }
}
