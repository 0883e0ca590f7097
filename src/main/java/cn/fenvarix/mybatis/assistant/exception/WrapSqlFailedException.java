/*
 * Unchecked error that SqlBuilder raises, carrying the cause thrown inside a bean getter.
 */
package cn.fenvarix.mybatis.assistant.exception;

public class WrapSqlFailedException extends RuntimeException {

	public WrapSqlFailedException(String message) {
		super("" + message);
	}

	public WrapSqlFailedException(Throwable throwable) {
		super(throwable);
	}
	
}
