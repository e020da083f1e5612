package cn.sharesdk.wechat.utils;

/**
 * Stand-in for the ShareSDK WeChat message (cn.sharesdk.wechat.utils), which is not served to this
 * build; not the vendor's code. Written from this app's calls: a message from WeChat and the
 * object it carries.
 */
public class WXMediaMessage {

    /** What a message carries. */
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
