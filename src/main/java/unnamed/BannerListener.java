package unnamed;

/** 主业务服务给出的横幅广告监听。 */
public interface BannerListener {
}
