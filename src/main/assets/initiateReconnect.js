Lean.reconnect({ app_token: 'APP_TOKEN', reconnect_id: 'RECONNECT_ID', sandbox: SANDBOX, callback: function (response) { JSBridge.closeSDK(JSON.stringify(response)); } });
