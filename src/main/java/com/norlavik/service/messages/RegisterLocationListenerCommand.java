/*
 * Turns a listener-registration message into a runnable command: construction only stores the
 * message, the worker and the handler, and the work happens when execute or call runs.
 */
package com.norlavik.service.messages;

import android.os.Message;

import com.norlavik.service.Worker;
import com.norlavik.service.helpers.ClientMessageHandler;

/**
 * Command that hands the incoming message to the handler's handleAddListener and returns nothing.
 */
public class RegisterLocationListenerCommand extends ServiceCommand {

	/**
	 * Public and not final, so other code can replace the handler after construction; execute uses
	 * whichever handler is set at that point.
	 */
	public ClientMessageHandler clientMessageHandler;
	
	public RegisterLocationListenerCommand(Message message, Worker service, ClientMessageHandler clientMessageHandler) {
		super(message, service);
		
		this.clientMessageHandler = clientMessageHandler;
	}

	@Override
	public Void execute() {

		clientMessageHandler.handleAddListener(message);
		return null;
	}

	@Override
	public Void call() {
		return execute();
	}

}
