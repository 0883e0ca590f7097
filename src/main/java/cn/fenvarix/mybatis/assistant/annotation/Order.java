/*
 * Gives the single ORDER BY column and direction for a mapper method; SqlBuilder writes the column
 * verbatim, then the enum sort sign or, when non-null, the customize sort sign.
 */
package cn.fenvarix.mybatis.assistant.annotation;

import cn.fenvarix.mybatis.assistant.sqlsign.CustomizeSort;
import cn.fenvarix.mybatis.assistant.sqlsign.Sort;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Order {
	
	/**
	 * 排序字段
	 */
	String column();
	
	/**
	 * 排序方式，默认ASC
	 */
	Sort sort() default Sort.ASC;
	
	/**
	 * 自定义SQL排序方式，如果有设置，则会覆盖<br>
	 * {@linkplain #sort()}设置的值
	 * 
	 */
	Class<? extends CustomizeSort> customizeSort() default CustomizeSort.class;
	
}
