/*
 * Unchecked error that SqlBuilder raises when a defined column's custom text holds more than one
 * question mark.
 */
package cn.fenvarix.mybatis.assistant.exception;

public class NotSupportMultiParameterInjectionException extends RuntimeException {

	public NotSupportMultiParameterInjectionException(String message) {
		super("" + message);
	}

	public NotSupportMultiParameterInjectionException(Throwable throwable) {
		super(throwable);
	}
	
}
