package com.norlavik.service.messages;

import android.os.Message;

import com.norlavik.service.Worker;
import com.norlavik.service.helpers.LocatorController;

public class ResumeScanningCommand extends ServiceCommand {

	private final LocatorController target;

	/**
	 * The parameter named target is the Worker; the field target is the LocatorController.
	 */
	public ResumeScanningCommand(Message m, Worker target, LocatorController locator) {
		super(m, target);
		this.target = locator;
	}

	@Override
	public Void execute() {
		target.resumeScanning();
		return null;
	}

	@Override
	public Void call() {
		return execute();
	}

}
