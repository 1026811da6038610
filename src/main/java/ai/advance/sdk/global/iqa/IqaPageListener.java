package ai.advance.sdk.global.iqa;

/**
 * Callbacks for the page's buttons. GlobalIQAActivity implements this interface and receives them.
 */
interface IqaPageListener {

    /**
     * 返回
     */
    void onBack();

    /**
     * 拍照
     */
    void onCapture();

    /**
     * 重拍 (也就是在扫描结果页面, 点击重拍按钮之后, 会走到这里)
     */
    void onRetake();

    /**
     * 提交 (也就是在扫描结果页面, 点击提交按钮之后, 会走到这里)
     */
    void onSubmit();
}
