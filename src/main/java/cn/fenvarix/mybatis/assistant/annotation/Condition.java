/*
 * Declares one filter inside a Where: which column to compare, which bean property or map key
 * supplies the value, and how it is compared and joined to the next condition. Each customize
 * default is the bare interface itself, which SqlBuilder passes to SqlSignFactory; a non-null
 * result there overrides the enum choice.
 */
package cn.fenvarix.mybatis.assistant.annotation;

import cn.fenvarix.mybatis.assistant.sqlsign.Connector;
import cn.fenvarix.mybatis.assistant.sqlsign.CustomizeConnector;
import cn.fenvarix.mybatis.assistant.sqlsign.CustomizeOperator;
import cn.fenvarix.mybatis.assistant.sqlsign.Operator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Condition {

	/**
	 * 定义数据库对应的列
	 */
	Column column();

	/**
	 * POJO 中的属性名
	 */
	String property();

	/**
	 * 连接方式，默认AND
	 */
	Connector connector() default Connector.AND;

	/**
	 * 自定义SQL连接符，如果有设置则会覆盖<br>
	 * {@linkplain #connector()}设置的值
	 * 
	 */
	Class<? extends CustomizeConnector> customizeConnector() default CustomizeConnector.class;

	/**
	 * 比较方式，默认EQUAL
	 */
	Operator operator() default Operator.EQUAL;

	/**
	 * 自定义SQL拼接方式，如果有设置则会覆盖<br>
	 * {@linkplain #operator()}设置的值
	 * 
	 */
	Class<? extends CustomizeOperator> customizeOperator() default CustomizeOperator.class;

}
