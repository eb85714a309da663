/*
 * Runtime-visible field annotation holding a BaseCardRequest.ApiVersion and a boolean flag, both
 * with defaults, for reading through reflection.
 */
package connection.stub;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ForgetPasswordViewModel {
   BaseCardRequest.ApiVersion since() default BaseCardRequest.ApiVersion.LEVEL_1_4;

   boolean checkValue() default false;
}
