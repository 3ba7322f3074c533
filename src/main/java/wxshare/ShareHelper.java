/*
 * Builds WeChat share requests for text, web pages, images and mini programs, and sends them
 * through one shared IWXAPI client. getInstance keeps a single static instance, unregisters any
 * earlier client and registers a new one for the given Context, so it must run before any share
 * method. Most share methods wrap their content in a media object, scale the given bitmap to a
 * thumbnail and recycle the original. Each then hands off to sendMessage, which fills the title,
 * description and PNG thumbnail and sends the request.
 */
package wxshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class ShareHelper {
    public static ShareHelper instance;
    public IWXAPI api;
    public Context context;
    public static final String placeholderId = "xxxxxx";
    public static final int minSupportedApi = 654314752;  // Minimal supported WeChat API level
    public static final String placeholderName = "xxxxxx";


    /**
     * A later call with another Context keeps the same instance but swaps its client, so every
     * holder of the instance sees the newest Context.
     */
    public static ShareHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ShareHelper();
        }
        if (instance.api != null) {
            instance.api.unregisterApp();
        }
        instance.context = context;
        instance.initApi();
        return instance;
    }


    /**
     * PNG is lossless, so compress ignores the quality of 40 and encodes the whole bitmap at its
     * current size.
     */
    public final byte[] bitmapToPngBytes(Bitmap bmp) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int options = 40;
        bmp.compress(Bitmap.CompressFormat.PNG, options, bos);
        return bos.toByteArray();  // Return Bitmap as byte[] type result
    }

    /**
     * Crops the top-left square whose side is the shorter dimension, so a 300x500 bitmap gives a
     * 300x300 square, and returns it as JPEG bytes.
     */
    public final byte[] toThumbnailBytes(Bitmap bmp, boolean bRecycle) {
        Bitmap spreadBmp = null;
        int spread = 0;
        if (bmp.getHeight() > bmp.getWidth()) {
            spread = bmp.getWidth();
        } else {
            spread = bmp.getHeight();
        }

        spreadBmp = Bitmap.createBitmap(spread, spread, Bitmap.Config.RGB_565);   // RGB_565 16-bit color
        Canvas canvas = new Canvas(spreadBmp);

        while (true) {
            // Source and destination rectangles are equal, so pixels are copied one to one with no
            // scaling.
            canvas.drawBitmap(bmp, new Rect(0, 0, spread, spread), new Rect(0, 0, spread, spread), null);

            if (bRecycle) {
                bmp.recycle();
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            spreadBmp.compress(Bitmap.CompressFormat.JPEG, 80, baos); // 80 is the JPEG quality, in the range 0-100


            spreadBmp.recycle();

            byte[] finalBytes = baos.toByteArray();  // Return Bitmap as byte[] type result

            try {
                baos.close();  // Close the stream
                return finalBytes;
            } catch (Exception e) {
                spread = bmp.getHeight();
                spread = bmp.getHeight();

            }
        }
    }


    /**
     * Needs initApi to have run, since it reads the level the installed app reports through api.
     */
    public boolean isApiSupported() {
        return api.getWXAppSupportAPI() >= minSupportedApi;   // Check whether the API matches the minimal API, if the current API is smaller than the minimal API, then not supported
    }


    /**
     * getInstance calls this after unregistering the previous client, so api always belongs to the
     * current context.
     */
    public final void initApi() {

        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);  // Register the APP_ID to WeChat API and initialize configuration.
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public final boolean shareMedia(WXMediaMessage.IMediaObject iMediaObject, Bitmap bmp, int scene) {

        return sendMessage(iMediaObject, null, bmp, null, scene);
    }

    public final boolean shareMediaDescription(WXMediaMessage.IMediaObject iMediaObject, String text, int scene) {
        return sendMessage(iMediaObject, null, null, text, scene);
    }

    /**
     * A null title, text or bmp leaves that message field unset, and scene goes to the request
     * unchanged.
     */
    public final boolean sendMessage(WXMediaMessage.IMediaObject iMediaObject, String title, Bitmap bmp, String text, int scene) {
        WXMediaMessage message = new WXMediaMessage(iMediaObject);
        if (title != null) {
            message.title = title;
        }
        if (text != null) {
            message.description = text;
        }
        if (bmp != null) {
            message.thumbData = bitmapToPngBytes(bmp);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();   // Construct a request
        // The transaction is the current time in milliseconds, so it tells requests apart only
        // when they are sent in different milliseconds.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = scene;
        return api.sendReq(req);
    }


    /**
     * The thumbnail is a 300x300 copy, and the caller's bitmap is recycled, so the caller must not
     * use it afterwards.
     */
    public boolean shareMiniProgram(String pagePath, String title, Bitmap bmp, String text, int scene) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = placeholderId;
        miniProgramObj.miniprogramType = 1;
        miniProgramObj.userName = placeholderName;  // Original ID
        miniProgramObj.path = pagePath;  // Mini Program page path
        Bitmap scaledBmp = Bitmap.createScaledBitmap(bmp, 300, 300, true);
        bmp.recycle();
        return sendMessage(miniProgramObj, title, scaledBmp, text, scene);
    }

    /**
     * The same text becomes both the object's content and the message description, and no
     * thumbnail is sent.
     */
    public boolean shareText(String text, int scene) {
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        return shareMediaDescription(textObj, text, scene);
    }

    public boolean shareWebpage(String url, String title, Bitmap bmp, String text, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        Bitmap scaledBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
        bmp.recycle();
        return sendMessage(webpage, title, scaledBmp, text, scene);
    }

    /**
     * The full bitmap goes into the image object, a 200x200 copy becomes the thumbnail, and then
     * the original is recycled.
     */
    public boolean shareImage(Bitmap bmp, int scene) {
        WXImageObject imgObj = new WXImageObject(bmp);
        Bitmap scaledBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
        bmp.recycle();
        return shareMedia(imgObj, scaledBmp, scene);
    }

    /**
     * The full-size PNG bytes are taken before the bitmap is recycled, while width and height set
     * only the thumbnail, so 100 and 80 give a 100x80 thumbnail.
     */
    public boolean shareScaledImage(Bitmap bmp, int scene, int width, int height) {

        WXImageObject imgObj = new WXImageObject();
        imgObj.imageData = bitmapToPngBytes(bmp);   // Pass Bitmap formatted image as bytes
        Bitmap scaledBmp = Bitmap.createScaledBitmap(bmp, width, height, true);
        bmp.recycle();
        return shareMedia(imgObj, scaledBmp, scene);

    }
}
