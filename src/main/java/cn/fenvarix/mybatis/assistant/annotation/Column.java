/*
 * Describes the column side of a condition: either a plain column name or, with isDefined, a full
 * custom predicate whose single ? SqlBuilder replaces with the property placeholder.
 */
package cn.fenvarix.mybatis.assistant.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Column {

	/**
	 * 数据库中的列名，如果{@value #isDefined()}为true 时，
	 * 必须使用问号标识，且限制一个。<br>
	 * 常规均不使用{@value #isDefined()}，
	 * 为false时，此时，该字段只代表数据库的列名
	 */
	String value();

	/**
	 * true 时，将使用用户自定义的条件语句，
	 * false 时，常规得使用该字段代表数据库中的列名。
	 * 
	 */
	boolean isDefined() default false;
	
}
