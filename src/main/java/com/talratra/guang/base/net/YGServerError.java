package com.talratra.guang.base.net;

import com.syvetor.basis.net.CommonServerError;

/**
 * 服务端返回的业务错误：错误码与错误信息。
 */
public class YGServerError extends CommonServerError {
}
