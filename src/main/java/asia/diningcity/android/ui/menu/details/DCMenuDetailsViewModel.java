/*
 * Keeps the menu-details screen state in one LiveData and turns each repository callback into one
 * state object. getMenuInfo, getEvent and likeReview share that LiveData, so each result replaces
 * the previous value and observers see only the request that finished last. In every callback a
 * non-null error wins over any data and produces an error state. setDisposable passes the caller's
 * CompositeDisposable through to the repository.
 */
package asia.diningcity.android.ui.menu.details;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import asia.diningcity.android.data.DCMenusRepository;
import asia.diningcity.android.model.DCDealItemModel;
import asia.diningcity.android.model.DCEventMenuModel;
import asia.diningcity.android.model.DCEventModel;
import asia.diningcity.android.model.DCMenuModel;
import asia.diningcity.android.model.DCReviewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

public class DCMenuDetailsViewModel extends ViewModel {
    /**
     * Created with an explicit null value, so an observer receives null before any request
     * finishes and must handle it.
     */
    private MutableLiveData<DCMenuDetailsState> stateLiveData = new MutableLiveData<>(null);
    private DCMenusRepository repository;

    public DCMenuDetailsViewModel(DCMenusRepository repository) {
        this.repository = repository;
    }

    public MutableLiveData<DCMenuDetailsState> getStateLiveData() {
        return stateLiveData;
    }

    public void setDisposable(CompositeDisposable disposable) {
        repository.setDisposable(disposable);
    }

    public void getMenuInfo(Integer id, Integer menuId) {
        repository.getMenuInfo(id, menuId, new DCMenusRepository.DCMenusRepositoryGetMenuInfoListener() {
            @Override
            public void onGetMenuInfoResult(DCMenuModel menu, List<DCEventMenuModel> events, List<DCDealItemModel> deals, List<DCReviewModel> reviews, String error) {
                // Any data that arrives alongside an error is dropped and only the message is
                // posted.
                if (error != null) {
                    // LiveData.setValue throws when called off the main thread, so this relies on
                    // the repository invoking the callback on the main thread.
                    stateLiveData.setValue(new DCMenuDetailsErrorState(error));
                } else {
                    stateLiveData.setValue(new DCMenuDetailsReadyState(menu, events, deals, reviews));
                }
            }
        });
    }

    public void getEvent(String id) {
        repository.getEvent(id, new DCMenusRepository.DCMenusRepositoryGetEventListener() {
            @Override
            public void onGetEventResult(DCEventModel event, String error) {
                if (error != null) {
                    stateLiveData.setValue(new DCMenuDetailsErrorState(error));
                } else {
                    stateLiveData.setValue(new DCMenuDetailsSelectEventState(event));
                }
            }
        });
    }

    public void likeReview(Integer id) {
        repository.likeReview(id, new DCMenusRepository.DCMenusRepositoryLikeReviewListener() {
            @Override
            public void onLikeLiveResult(Boolean isLiked, String error) {
                if (error != null) {
                    stateLiveData.setValue(new DCMenuDetailsErrorState(error));
                } else {
                    stateLiveData.setValue(new DCMenuDetailsLikeState(isLiked));
                }
            }
        });
    }

    public DCMenuModel getMenu() {
        // Returns null instead of throwing when the view model was built with a null repository,
        // which the constructor accepts.
        if (repository == null) {
            return null;
        } else {
            return repository.getMenu();
        }
    }
}
