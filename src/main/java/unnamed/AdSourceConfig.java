package unnamed;

/**
 * 广告 SDK 的运行配置（应用 id、渠道、开关等），由 AdSdkHolder 构建，交给各广告源初始化
 */
public class AdSourceConfig {
}
