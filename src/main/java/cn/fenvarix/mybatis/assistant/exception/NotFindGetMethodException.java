/*
 * Unchecked error that SqlBuilder raises when a bean has no accessible getter for a condition's
 * property.
 */
package cn.fenvarix.mybatis.assistant.exception;

public class NotFindGetMethodException extends RuntimeException {
	
	public NotFindGetMethodException(String message) {
		super("" + message);
	}

	public NotFindGetMethodException(Throwable throwable) {
		super(throwable);
	}
	
}
