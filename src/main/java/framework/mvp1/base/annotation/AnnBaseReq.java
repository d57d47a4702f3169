package framework.mvp1.base.annotation;

import framework.mvp1.base.net.BaseRXNetApi;
import framework.mvp1.base.net.BaseResponse;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求接口注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AnnBaseReq {

    // 请求接口地址
    String API_METHOD();

    // 请求接口结果
    Class RESPONSE_CLASS() default BaseResponse.class;

    // 请求方式
    BaseRXNetApi.RXExecuteType RXExecuteType() default BaseRXNetApi.RXExecuteType.POST;

}
