package com.dh.paysdk.exception;

/**
 * A pay SDK failure.
 */
public class DHException extends Exception {
	private static final long serialVersionUID = 1L;

	public DHException(String message) {
		super(message);
	}
}
