/*
 * Stand-in for LitePal 3.x (not served by any registry), written from the app's callers: marks how
 * a model field maps to its table column.
 */
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {

    /** The field is not stored. */
    boolean ignore() default false;

    /** The column gets a database index. */
    boolean index() default false;
}
