/*
 * Declares a runtime-retained field annotation that reflection can read, giving an optional
 * parameter name and null-check settings; by default the name is empty and checking is off.
 */
package framework.mvp1.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口请求参数注解
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AnnReqPara {

    // 字段名称
    String name() default "";

    boolean isCheckNull() default false;

    int nullRTip() default -1;

    String nullTip() default "";

}
