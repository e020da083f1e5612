package cn.sharesdk.wechat.utils;

/**
 * Stand-in for the ShareSDK WeChat app-extend object (cn.sharesdk.wechat.utils), which is not
 * served to this build; not the vendor's code. Written from this app's calls: the extra info an
 * app message carries.
 */
public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    public String extInfo;

    public WXAppExtendObject(String extInfo) {
        this.extInfo = extInfo;
    }
}
