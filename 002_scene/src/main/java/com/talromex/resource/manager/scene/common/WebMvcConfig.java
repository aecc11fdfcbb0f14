/*
 * Registers ResponseResultInterceptor with Spring MVC so that it runs around the handling of
 * incoming requests.
 */
package com.talromex.resource.manager.scene.common;

import com.talromex.resource.manager.scene.common.interceptor.ResponseResultInterceptor;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 
 * @descriptor 用于全局配置
 */
@Configuration
public class WebMvcConfig implements WebMvcConfigurer {

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        /**注册ResponseResultInterceptor拦截器*/
        InterceptorRegistration registration = registry.addInterceptor(new ResponseResultInterceptor());
        registration.addPathPatterns("/**");                      //所有路径都被拦截
        // This second registration has no path pattern, which Spring treats as matching every
        // request. So each request passes through two separate ResponseResultInterceptor
        // instances, in registration order.
        registry.addInterceptor(new ResponseResultInterceptor());       //再次添加ResponseResultInterceptor拦截器
    }
}
