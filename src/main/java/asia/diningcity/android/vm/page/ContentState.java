package asia.diningcity.android.vm.page;

/**
 * @Desc 当前状态中的内容状态
 */
public enum ContentState {
    //还未请求过数据
    INITIAL,
    //请求成功时
    LOAD_SUCCESS,
    //请求失败时
    LOAD_FAILED;
}
