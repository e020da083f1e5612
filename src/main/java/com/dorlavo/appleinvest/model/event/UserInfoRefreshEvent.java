package com.dorlavo.appleinvest.model.event;

import com.dorlavo.appleinvest.model.cache.Status;

/**
 * Posted when the user's info changed on the server (new icon, joined VIP). It is a Status event:
 * EventBus hands it to the onEventMainThread(Status) subscribers, which fetch the account again.
 */
public class UserInfoRefreshEvent extends Status {
}
