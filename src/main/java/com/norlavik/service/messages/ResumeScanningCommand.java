/*
 * Command that resumes the locator controller's scanning; nothing in the message is read, and both
 * call and execute return null.
 */
package com.norlavik.service.messages;

import android.os.Message;

import com.norlavik.service.Worker;
import com.norlavik.service.helpers.LocatorController;

public class ResumeScanningCommand extends ServiceCommand {

	private final LocatorController locatorController;

	public ResumeScanningCommand(Message msg, Worker service, LocatorController locatorController) {
		super(msg, service);
		this.locatorController = locatorController;
	}

	@Override
	public Void execute() {
		locatorController.resumeScanning();
		return null;
	}

	/**
	 * call delegates to execute, so both entry points behave the same.
	 */
	@Override
	public Void call() {
		return execute();
	}

}
