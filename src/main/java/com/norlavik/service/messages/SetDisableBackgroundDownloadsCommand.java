package com.norlavik.service.messages;

import android.os.Message;

import com.norlavik.service.Worker;
import com.norlavik.service.helpers.BuildingCacheHelper;

public class SetDisableBackgroundDownloadsCommand extends ServiceCommand {
	
	private final BuildingCacheHelper target;
	
	public SetDisableBackgroundDownloadsCommand(Message m, Worker s, BuildingCacheHelper b) {
		super(m, s);
		
		this.target = b;
	}

	@Override
	public Void execute() {
		// A missing "disable" key reads as false, which turns forced download off.
		boolean data = message.getData().getBoolean("disable");
		target.setForceDownload(data);
		return null;
	}

	@Override
	public Void call() {
		return execute();
	}
}
