/*
 * Holds the common response envelope: HTTP status, business code, operation code and description,
 * optional paging fields, token, local time, trace and a payload. Lombok generates accessors plus
 * empty and all-field constructors, while the String constructor fills a success response.
 */
package com.talromex.resource.manager.scene.common.vo;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.talromex.resource.manager.scene.common.exception.ErrorCode;

import io.swagger.annotations.ApiModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.http.HttpStatus;

/** 对外输出基本格式
 * @Description: RwResponse
 **/
@ApiModel(value = "中台输出基本格式")
@Data

@NoArgsConstructor
@AllArgsConstructor
public class RwResponse {

  private int statusCode;
  private String bussinessCode;
  private int opCode;
  private String opDesc;
  /**
   * With NON_DEFAULT, the paging fields are left out of the JSON while they hold their default,
   * zero for the ints and null for total.
   */
  @JsonInclude(Include.NON_DEFAULT)
  private int pageNum;
  @JsonInclude(Include.NON_DEFAULT)
  private int pageSize;
  @JsonInclude(Include.NON_DEFAULT)
  private int page;
  @JsonInclude(Include.NON_DEFAULT)
  private Long total;
  private String reserve;
  private String accessToken;
  private String localTime;
  private String trace;
  private Object data;

  /**
   * 成功响应体构造函数
   */
  public RwResponse(String data){
    // A new formatter is made on each call because SimpleDateFormat is not thread-safe; localTime
    // gets 14 digits from year to second.
    SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMddHHmmss");
    this.opCode = ErrorCode.SUCCESS.getCode();
    this.opDesc = ErrorCode.SUCCESS.getMessage();
    this.statusCode = HttpStatus.OK.value();
    this.bussinessCode = "S01003";
    this.localTime = sdf.format(new Date());
    this.data = data;
  }

}
