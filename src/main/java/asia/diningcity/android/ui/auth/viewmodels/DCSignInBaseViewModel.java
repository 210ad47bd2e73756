/*
 * Drives a sign-in screen where the user enters a phone with area code or an email. The account's
 * format is checked, then whether it exists. A known account is then signed in with a password,
 * while a new phone number is sent on to verification. It also runs WeChat sign-in, and its
 * constructor starts loading terms and country codes. All inputs live in one DCSignInUiState taken
 * from the repository; setters mutate it, write it back and republish derived LiveData, chiefly
 * canProcessLiveData. Network steps raise processing before calling the repository and lower it in
 * a callback, and results leave only through warning and navigation LiveData.
 */
package asia.diningcity.android.ui.auth.viewmodels;

import android.util.Log;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.R;
import asia.diningcity.android.global.DCSignInAccountType;
import asia.diningcity.android.model.DCCountryCodeModel;
import asia.diningcity.android.model.DCMemberModel;
import asia.diningcity.android.model.DCTermsConditionsResponseModel;
import asia.diningcity.android.ui.auth.repositories.DCAuthBaseRepository;
import asia.diningcity.android.ui.auth.repositories.DCAuthRepository;

import java.util.List;

public class DCSignInBaseViewModel extends ViewModel {

    //properties
    protected DCAuthRepository repository;

    /**
     * The same object the repository stores; setters change it in place and hand it back after
     * each edit.
     */
    protected DCSignInUiState uiState;

    protected MutableLiveData<DCSignInUiState> uiStateLiveData = new MutableLiveData<>();

    /**
     * first is whether doNextAction may proceed, as computed by canProcess; second is the
     * processing flag. It stays (false, false) until the getter or a setter recomputes it.
     */
    protected MutableLiveData<Pair<Boolean, Boolean>> canProcessLiveData = new MutableLiveData<>(new Pair<>(false, false));

    protected MutableLiveData<String> warningMessageLiveData = new MutableLiveData<>();

    protected MutableLiveData<DCAuthBaseRepository.DCAuthScreenName> navigateToScreenLiveData = new MutableLiveData<>(null);

    /**
     * Only written through setNeedFacebookPermissionLiveData; this class does not read it.
     */
    protected MutableLiveData<Boolean> needFacebookPermissionLiveData = new MutableLiveData<>(false);

    /**
     * Reset to false before each WeChat request and set true once the repository reports that the
     * WeChat authorisation step is open.
     */
    protected MutableLiveData<Boolean> needWechatLoginLiveData = new MutableLiveData<>(false);

    protected MutableLiveData<List<DCCountryCodeModel>> countryCodesLiveData = new MutableLiveData<>(null);

    protected MutableLiveData<Boolean> bindDataFinishedLiveData = new MutableLiveData<>(false);

    final String TAG = "DCSignInBaseViewModel";

    public DCSignInBaseViewModel(DCAuthRepository repository) {

        this.repository = repository;
        // Both loads start once per ViewModel; their callbacks fill the terms in uiState and
        // countryCodesLiveData.
        this.uiState = repository.getSignInUiState();
        getTermsOfConditions();
        getCountryCodes();
    }

    /**
     * With no password, the account must not yet be known to exist, so the first step checks it;
     * with a password, it must be known. Example: mobile type, area code and phone filled,
     * password empty, existed false gives true. Entering a password while existed is still false
     * gives false.
     */
    private Boolean canProcess() {

        // Any running request blocks the next action.
        if (uiState.getProcessing()) return false;

        if (uiState.getSignInType() == DCSignInAccountType.mobile) {

            boolean hasPhone = uiState.getAreaCode() != null && !uiState.getAreaCode().isEmpty() &&
                    uiState.getPhone() != null && !uiState.getPhone().isEmpty();

            if (uiState.getPassword() == null || uiState.getPassword().isEmpty()) {
                return hasPhone && !uiState.getExisted();

            } else {
                return hasPhone && uiState.getExisted();
            }

        } else if (uiState.getSignInType() == DCSignInAccountType.email) {
            boolean hasEmail = uiState.getEmail() != null && !uiState.getEmail().isEmpty();

            if (uiState.getPassword() == null || uiState.getPassword().isEmpty()) {
                return hasEmail && !uiState.getExisted();
            } else {
                return hasEmail && uiState.getExisted();
            }
        } else if (uiState.getSignInType() == DCSignInAccountType.wechat) {

            // WeChat continues only for an account not marked as existing, and then needs both
            // area code and phone.
            boolean canProceed = false;

            //不是已有的账户来
            if (!Boolean.TRUE.equals(uiState.getExisted())) {

                boolean hasPhone = uiState.getAreaCode() != null && !uiState.getAreaCode().isEmpty() &&
                        uiState.getPhone() != null && !uiState.getPhone().isEmpty();

                canProceed = hasPhone;
            }

            return canProceed;
        }

        // Any other or null sign-in type never allows proceeding.
        return false;
    }

    public void setNeedFacebookPermissionLiveData(Boolean value) {
        this.needFacebookPermissionLiveData.setValue(value);
    }

    //LiveData getters ********************************************************************************
    public MutableLiveData<DCSignInUiState> getUiStateLiveData() {
        // Republished on every call so a new observer gets the current state immediately.
        uiStateLiveData.setValue(uiState);
        return uiStateLiveData;
    }

    public MutableLiveData<Pair<Boolean, Boolean>> getCanProcessLiveData() {
        // Recomputed here because setters that change fields directly, such as toggleSignInType,
        // may leave the last value stale.
        canProcessLiveData.setValue(new Pair<>(canProcess(), uiState.getProcessing()));
        return this.canProcessLiveData;
    }

    public MutableLiveData<String> getWarningMessageLiveData() {
        return warningMessageLiveData;
    }

    public MutableLiveData<DCAuthBaseRepository.DCAuthScreenName> getNavigateToScreenLiveData() {
        return navigateToScreenLiveData;
    }

    public void setNavigateToScreenLiveData(DCAuthBaseRepository.DCAuthScreenName screenName) {
        navigateToScreenLiveData.setValue(screenName);
    }

    public MutableLiveData<Boolean> getNeedFacebookPermissionLiveData() {
        return needFacebookPermissionLiveData;
    }

    public MutableLiveData<Boolean> getNeedWechatLoginLiveData() {
        return needWechatLoginLiveData;
    }

    public MutableLiveData<List<DCCountryCodeModel>> getCountryCodesLiveData() {
        return countryCodesLiveData;
    }

    public MutableLiveData<Boolean> getBindDataFinishedLiveData() {
        return bindDataFinishedLiveData;
    }

    public void setBindDataFinished(Boolean bindDataFinished) {
        bindDataFinishedLiveData.setValue(bindDataFinished);
    }

    //parameters setting ********************************************************************************
    public void toggleSignInType() {
        // Only mobile switches to email; email, wechat or no type all switch to mobile. The field
        // of the type being left is cleared, while the password and existence result stay as they
        // are.
        if (uiState.getSignInType() == DCSignInAccountType.mobile) {
            uiState.setPhone(null);
            setSignInType(DCSignInAccountType.email);
        } else {
            uiState.setEmail(null);
            setSignInType(DCSignInAccountType.mobile);
        }
    }

    public void setSignInType(DCSignInAccountType signInType) {
        uiState.setSignInType(signInType);
        repository.setSignInUiState(uiState);
        uiStateLiveData.setValue(uiState);
        canProcessLiveData.setValue(new Pair<>(canProcess(), uiState.getProcessing()));
    }

    /**
     * Remembers whether mobile or email was active before WeChat took over, so a cancelled WeChat
     * sign-in can go back to it; nothing is published.
     */
    public void setSignInTypeBackup(DCSignInAccountType signInType) {
        uiState.setSignInTypeBackup(signInType);
        repository.setSignInUiState(uiState);
    }

    public void setAreaCode(String code) {

        // The same area code changes nothing. A new one drops the password and the existence
        // result, since they belonged to the previous number, and clears any warning.
        if (uiState.getAreaCode() != null && uiState.getAreaCode().equals(code)) return;

        uiState.setPassword(null);
        uiState.setExisted(false);
        uiState.setAreaCode(code);
        repository.setSignInUiState(uiState);
        uiStateLiveData.setValue(uiState);
        canProcessLiveData.setValue(new Pair<>(canProcess(), uiState.getProcessing()));
        warningMessageLiveData.setValue(null);
    }

    public void setPhone(String phone) {

        if (phone != null) {
            phone = phone.trim();
        }

        // The reset is skipped only when the account is already known to exist and the trimmed
        // phone is unchanged. In every other case the password and existence flag are cleared,
        // even for an unchanged phone. Unlike setAreaCode, uiStateLiveData is not republished
        // here.
        if (uiState.getExisted() != null && uiState.getExisted() && uiState.getPhone() != null && uiState.getPhone().equals(phone)) {
            return;
        }

        uiState.setPassword(null);
        uiState.setExisted(false);
        uiState.setPhone(phone);
        repository.setSignInUiState(uiState);
        canProcessLiveData.setValue(new Pair<>(canProcess(), uiState.getProcessing()));
    }

    public void setEmail(String email) {
        if (email != null) {
            email = email.trim();
        }

        // Like setPhone, a different email drops the password and the existence result, because
        // those belonged to the old email.
        if (uiState.getEmail() == null || !uiState.getEmail().equals(email)) {
            uiState.setPassword(null);
            uiState.setExisted(false);
        }
        uiState.setEmail(email);
        repository.setSignInUiState(uiState);
        canProcessLiveData.setValue(new Pair<>(canProcess(), uiState.getProcessing()));
    }

    public void setPassword(String password) {
        if (password != null) {
            // Trimmed so surrounding spaces neither count as a password in canProcess nor reach
            // the sign-in request.
            password = password.trim();
        }
        uiState.setPassword(password);
        repository.setSignInUiState(uiState);
        canProcessLiveData.setValue(new Pair<>(canProcess(), uiState.getProcessing()));
    }

    public void setExisted(Boolean existed) {
        uiState.setExisted(existed);
        repository.setSignInUiState(uiState);
        uiStateLiveData.setValue(uiState);
        canProcessLiveData.setValue(new Pair<>(canProcess(), uiState.getProcessing()));
    }

    public void toggleChecked() {
        // Unboxes the current checked flag, so it must already hold a value.
        setChecked(!uiState.getChecked());
    }

    public void setChecked(Boolean checked) {
        uiState.setChecked(checked);
        repository.setSignInUiState(uiState);
        canProcessLiveData.setValue(new Pair<>(canProcess(), uiState.getProcessing()));
        uiStateLiveData.setValue(uiState);
    }

    public void setProcessing(Boolean processing) {
        uiState.setProcessing(processing);
        repository.setSignInUiState(uiState);
        canProcessLiveData.setValue(new Pair<>(canProcess(), uiState.getProcessing()));
        uiStateLiveData.setValue(uiState);
    }

    public void setWarningMessageLiveData(String message) {
        warningMessageLiveData.setValue(message);
    }

    public void setAgreed(Boolean agreed) {
        uiState.setAgreed(agreed);
        repository.setSignInUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }

    public void setTerms(DCTermsConditionsResponseModel.DCTermsConditionsModel terms) {
        uiState.setTerms(terms);
        repository.setSignInUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }

    public void setWeChatSignInProcessing(Boolean weChatSignInProcessing) {
        uiState.setWeChatSignInProcessing(weChatSignInProcessing);
        repository.setSignInUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }

    public void setFacebookSignInProcessing(Boolean facebookSignInProcessing) {
        uiState.setFacebookSignInProcessing(facebookSignInProcessing);
        repository.setSignInUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }

    public void setAppleSignInProcessing(Boolean appleSignInProcessing) {
        uiState.setAppleSignInProcessing(appleSignInProcessing);
        repository.setSignInUiState(uiState);
        uiStateLiveData.setValue(uiState);
    }
    //******************************************************************************************

    public void setLastScreeName(String screenName) {
        repository.setLastScreenName(screenName);
    }

    //根据场景做对应的事情，例如check member existence, do sign in or sign up etc.
    public void doNextAction() {

        // Ignored while a request runs; the terms checkbox must be ticked before anything else
        // happens.
        if (uiState.getProcessing()) return;

        if (!uiState.getChecked()) {
            warningMessageLiveData.setValue(repository.getText(R.string.auth_check_term_warning).toString());
            return;
        }

        // account stays null for WeChat, so neither the format check nor sign-in below runs for
        // that type.
        String account = null, areaCode = null;

        switch (uiState.getSignInType()) {
            case mobile:
                //电话号不为空
                if (uiState.getPhone() == null || uiState.getPhone().isEmpty()) return;
                account = uiState.getPhone();
                areaCode = uiState.getAreaCode();
                break;
            case email:
                //邮箱不为空
                if (uiState.getEmail() == null || uiState.getEmail().isEmpty()) return;
                account = uiState.getEmail();
                break;
            case wechat:
                //不做需要的界面操作
                break;
        }

        // Not yet known to exist: check the format, which leads on to the existence check. Known
        // but no password: only republish the state so the view can show the password field. Known
        // with a password: sign in.
        if (!uiState.getExisted()) {
            //is new user
            //check account format and existence
            if (account != null) {
                checkAccountFormat(account, areaCode);
            }
        } else {

            if (uiState.getPassword() == null || uiState.getPassword().isEmpty()) {
                uiStateLiveData.setValue(uiState);
                //enable the password input
            } else {
                //user has account and provided password
                //do sign in
                if (account != null) {
                    signIn(account, uiState.getPassword());
                }
            }
        }
    }

    /**
     * 微信登录 with wechat
     */
    public void signInWithWechat() {

        // Order matters: flag WeChat as processing, back up a mobile or email type, switch to
        // wechat, then call the repository; the callbacks below undo or complete these steps.
        setWeChatSignInProcessing(true);

        if (uiState.getSignInType() != null) {
            switch (uiState.getSignInType()) {
                case mobile:
                case email:
                    //备份当前手机号或邮箱登录
                    setSignInTypeBackup(uiState.getSignInType());
                    break;
            }
        }
        setSignInType(DCSignInAccountType.wechat);

        // Reset first so the true value set by the authorisation callback arrives as a fresh
        // change.
        needWechatLoginLiveData.setValue(false);
        repository.signInWithWechat(new DCAuthBaseRepository.DCWechatSignInListener() {
            @Override
            public void onGetWechatAuthResult() {
                //已经在微信授权界面，等待授权
                needWechatLoginLiveData.setValue(true);
            }

            @Override
            public void onWechatSignInCancelled(String message) {
                //取消登录
                Log.e(TAG, "onWechatSignInCancelled");
                setWeChatSignInProcessing(false);
                if (message != null) {
                    warningMessageLiveData.setValue(message);
                }
                // Goes back to the type saved before WeChat began.
                setSignInType(uiState.getSignInTypeBackup());
            }

            @Override
            public void onCheckAccount(Boolean needToUpgrade) {
                Log.d(TAG, "onCheckAccount");
                setWeChatSignInProcessing(false);
                // needToUpgrade chooses updateAccount over home; the warning is cleared either
                // way.
                if (needToUpgrade) {
                    navigateToScreenLiveData.setValue(DCAuthBaseRepository.DCAuthScreenName.updateAccount);
                } else {
                    navigateToScreenLiveData.setValue(DCAuthBaseRepository.DCAuthScreenName.home);
                }
                warningMessageLiveData.setValue(null);
            }

            @Override
            public void onConfirmMemberExistence(Boolean existed, String message) {
                Log.d(TAG, "onCheckAccount");
                // The WeChat result is followed by account verification: phone and email are
                // cleared, a backed-up email type is replaced by mobile, and the user is sent to
                // verifyAccount with the warning cleared.
                setExisted(existed);
                if (message != null) {
                    warningMessageLiveData.setValue(message);
                }
                setWeChatSignInProcessing(false);

                uiState.setPhone(null);
                uiState.setEmail(null);

                if (uiState.getSignInTypeBackup() == DCSignInAccountType.email) {
                    setSignInType(DCSignInAccountType.mobile);
                }

                Log.d(TAG, "need go to the verify account screen");
                //跳转手机验证界面
                navigateToScreenLiveData.setValue(DCAuthBaseRepository.DCAuthScreenName.verifyAccount);

                warningMessageLiveData.setValue(null);
            }
        });
    }

    protected void signInWithFacebook() {

    }

    public void checkAccountFormat(String account, String areaCode) {

        //检查输入账号是否合法
        setProcessing(true);
        // Processing is raised first. A valid format keeps it raised into confirmMemberExistence.
        // An invalid format lowers it, together with the warning, only when a message comes back.
        repository.checkAccountFormat(account, areaCode, new DCAuthBaseRepository.DCCheckAccountFormatListener() {
            @Override
            public void onCheckAccountFormatResult(Boolean formatResult, String message) {
                if (formatResult) {
                    //账号格式合法
                    //去询问该账号是不是存在
                    confirmMemberExistence(account, areaCode);

                } else {
                    if (message != null) {
                        setProcessing(false);
                        warningMessageLiveData.setValue(message);
                    }
                }
            }
        });
    }

    /**
     * 确认账号是否存在!
     *
     * @param account  邮箱、手机号
     * @param areaCode 手机的国家码
     */
    public void confirmMemberExistence(String account, String areaCode) {

        setProcessing(true);

        repository.confirmMemberExistence(account, areaCode, new DCAuthBaseRepository.DCMemberExistenceListener() {
            @Override
            public void onConfirmMemberExistence(Boolean existed, String message) {

                //设置查询到的账户数据
                setExisted(existed != null && existed);

                // A null existed counts as not existing for the flag, but triggers neither branch
                // below.
                if (message != null) {
                    warningMessageLiveData.setValue(message);
                }

                //查询结束
                setProcessing(false);

                // Only an explicit false reaches here: an email just gets a no-account warning and
                // stays on this screen, while a mobile number moves on to verification.
                if (existed != null && !existed) {
                    //如果是邮箱，在没有账号的情况下提示
                    if (uiState.getSignInType() == DCSignInAccountType.email) {
                        warningMessageLiveData.setValue(repository.getText(R.string.auth_no_account_email_warning).toString());
                    }
                    //如果是手机和，要去验证账号界面
                    else if (uiState.getSignInType() == DCSignInAccountType.mobile) {
                        // Uses the areaCode captured when the check started, not the current
                        // uiState value.
                        if (areaCode != null && !areaCode.isEmpty()) {
                            navigateToScreenLiveData.setValue(DCAuthBaseRepository.DCAuthScreenName.verifyAccount);
                            warningMessageLiveData.setValue(null);
                        }
                    }
                }
            }
        });
    }

    //Sign in
    public void signIn(String account, String password) {

        setProcessing(true);

        repository.signIn(account, password, new DCAuthBaseRepository.DCSignInListener() {
            @Override
            public void onSignInResult(DCMemberModel member) {

                // A non-null error message is the failure signal. On success processing stays
                // raised until the checkUpdateAccount callback lowers it.
                if (member.getErrorMessage() != null) {
                    //登录失败
                    warningMessageLiveData.setValue(member.getErrorMessage());
                    setProcessing(false);
                    return;
                }

                //登录成功
                checkUpdateAccount();
            }
        });
    }

    /**
     * 检查账号是否需要更新，并跳转到对应界面
     */
    private void checkUpdateAccount() {
        // Last step of password sign-in: lowers processing, then routes to updateAccount when the
        // repository reports an upgrade is needed and to home otherwise.
        repository.checkUpdateAccount(new DCAuthBaseRepository.DCCheckAccountListener() {
            @Override
            public void onCheckAccount(Boolean needToUpgrade) {
                setProcessing(false);

                if (needToUpgrade) {
                    navigateToScreenLiveData.setValue(DCAuthBaseRepository.DCAuthScreenName.updateAccount);
                } else {
                    navigateToScreenLiveData.setValue(DCAuthBaseRepository.DCAuthScreenName.home);
                }
                warningMessageLiveData.setValue(null);
            }
        });
    }

    //获取terms and conditions
    public void getTermsOfConditions() {

        repository.getTermsAndConditionsRx(new DCAuthBaseRepository.DCTermsListener() {
            @Override
            public void onGetTermsConditionsResult(DCTermsConditionsResponseModel.DCTermsConditionsModel conditions) {
                // Stores the loaded terms in uiState and republishes it.
                setTerms(conditions);
            }
        });
    }

    public void getCountryCodes() {

        repository.getCountryCodes(new DCAuthBaseRepository.DCAreaCodesListener() {
            @Override
            public void onGetAreaCodesResult(List<DCCountryCodeModel> countryCodes) {
                // Published exactly as received, with no filtering or sorting.
                countryCodesLiveData.setValue(countryCodes);
            }
        });
    }
}
