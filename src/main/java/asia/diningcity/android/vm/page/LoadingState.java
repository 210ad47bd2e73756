package asia.diningcity.android.vm.page;

/**
 * @Desc 通用的页面，Loading状态管理
 */
public enum LoadingState {
    //空闲状态（可以刷新、加载更多）
    IDLE,
    //刷新时
    LOADING_FOR_REFRESH,
    //加载更多时
    LOADING_FOR_MORE;
}
