/*
 * Accepts one uploaded image by multipart POST at /VCP/img/upload and streams it to a FastDFS
 * storage server through the injected FastFileStorageClient. It then returns the stored file's
 * path, turned into a URL by FastDFSUtil, inside an RwResponse. The client is supplied once
 * through the constructor and shared by all requests; nothing else is kept between calls.
 */
package com.talromex.resource.manager.scene.web.controller;

import com.github.tobato.fastdfs.domain.fdfs.StorePath;
import com.github.tobato.fastdfs.service.FastFileStorageClient;
import com.talromex.resource.manager.scene.common.exception.ErrorCode;
import com.talromex.resource.manager.scene.common.util.ExceptionUtil;
import com.talromex.resource.manager.scene.common.vo.ResponseResult;
import com.talromex.resource.manager.scene.common.vo.RwResponse;
import com.talromex.resource.manager.scene.utils.FastDFSUtil;

import io.swagger.annotations.Api;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * fdfs  图片上传方式
 **/
@RestController
@Api(value = "场景图片上载接口", tags = "场景图片上载接口")
@RequestMapping(value = "/VCP")
@ResponseResult
public class ImageUploadController {
    private static final Logger log = LoggerFactory.getLogger(ImageUploadController.class);

    private final FastFileStorageClient storageClient;

    public ImageUploadController(FastFileStorageClient storageClient) {
        this.storageClient = storageClient;
    }

    @PostMapping("/img/upload")
    public RwResponse uploadImgFdFs(MultipartFile multipartFile) {
        long startTime = System.currentTimeMillis();
        StorePath storePath = null;
        try {
            // The content is streamed with its declared size and always stored with the jpg
            // extension, whatever type was uploaded; no metadata is attached (null).
            storePath = storageClient.uploadFile(
                    multipartFile.getInputStream(),
                    multipartFile.getSize(),
                    "jpg",
                    null
            );
        } catch (IOException exception) {
            // A failure reading the upload stream is logged and then reported through
            // ExceptionUtil with ADD_ERROR's code.
            log.error("FdFs服务器上载图片失败 ： {}", exception.getMessage());
            exception.printStackTrace();
            ExceptionUtil.throwError(ErrorCode.ADD_ERROR.getCode(),"FdFs图片服务器上载图片失败");
        }
        // getFullPath combines the storage group with the remote file path, and FastDFSUtil turns
        // that into the URL handed back to the caller.
        String path = storePath.getFullPath();
        log.info("图片上传成功，耗时： {} ms", System.currentTimeMillis() - startTime);
        return new RwResponse(FastDFSUtil.getImgFullURL(path));
    }

}
