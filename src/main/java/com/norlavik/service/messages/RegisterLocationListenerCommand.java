package com.norlavik.service.messages;

import android.os.Message;

import com.norlavik.service.Worker;
import com.norlavik.service.helpers.ClientMessageHandler;

/**
 * Command that hands the incoming message to the handler's handleAddListener and returns nothing.
 */
public class RegisterLocationListenerCommand extends ServiceCommand {

	public ClientMessageHandler target;
	
	public RegisterLocationListenerCommand(Message message, Worker service, ClientMessageHandler target) {
		super(message, service);
		
		this.target = target;
	}

	@Override
	public Void execute() {

		target.handleAddListener(message);
		return null;
	}

	@Override
	public Void call() {
		return execute();
	}

}
