/*
 * Reads the boolean disable flag from the message's data bundle and passes it unchanged to the
 * building cache helper's setForceDownload.
 */
package com.norlavik.service.messages;

import android.os.Message;

import com.norlavik.service.Worker;
import com.norlavik.service.helpers.BuildingCacheHelper;

public class SetDisableBackgroundDownloadsCommand extends ServiceCommand {
	
	private final BuildingCacheHelper buildingCacheHelper;
	
	public SetDisableBackgroundDownloadsCommand(Message msg, Worker service, BuildingCacheHelper buildingCacheHelper) {
		super(msg, service);
		
		this.buildingCacheHelper = buildingCacheHelper;
	}

	@Override
	public Void execute() {
		// A missing "disable" key reads as false, which turns forced download off.
		boolean disable = message.getData().getBoolean("disable");
		buildingCacheHelper.setForceDownload(disable);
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
