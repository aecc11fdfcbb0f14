package com.talromex.resource.manager.scene.common.vo;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description: 该注解是用在方法或类上的注解，用在类上时表示所有的方法使用RwResponse来格式化返回数据，用在方法上时则表示该方法使用RwResponse来格式化返回数据
 **/
@Inherited
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface ResponseResult {

}
