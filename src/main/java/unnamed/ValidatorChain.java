/*
 * Builds a new five-link chain on every call and returns the head's result for the response.
 */
package unnamed;

import android.content.Context;

/**
 * 未被外部处理方法接下的响应依次交给各处理器：格式校验、回到主页、打开网页、打开内容页，都未接下时记下。
 */
public class ValidatorChain {

    public static boolean validate(Context context, String response) {
        ChainHandler head = new ResponseValidator();
        ChainHandler deepLink = new DeepLinkHandler();
        ChainHandler webJump = new WebJumpHandler();
        // Links run in the order ResponseValidator, DeepLinkHandler, WebJumpHandler,
        // ContentLauncher, ContextCheck; each handler decides whether to pass the response on.
        head.setNext(deepLink);
        deepLink.setNext(webJump);
        ChainHandler content = new ContentLauncher();
        webJump.setNext(content);
        content.setNext(new ContextCheck());
        return head.handle(context, response);
    }
}
