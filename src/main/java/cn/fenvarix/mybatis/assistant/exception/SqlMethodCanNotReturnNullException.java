/*
 * Unchecked error; its message constructor turns a null message into the text "null".
 */
package cn.fenvarix.mybatis.assistant.exception;

public class SqlMethodCanNotReturnNullException extends RuntimeException {

	public SqlMethodCanNotReturnNullException(String message) {
		super("" + message);
	}

	public SqlMethodCanNotReturnNullException(Throwable throwable) {
		super(throwable);
	}
	
}
