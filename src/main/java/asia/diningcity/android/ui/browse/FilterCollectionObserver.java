/*
 * Collects a DCFilterCollectionModel from an RxJava stream and, on completion, turns it into
 * static lists held by DCBrowseBaseFragment. onNext only stores each emitted model in the static
 * filterModel, so onComplete builds from the last stored one, which may be left from an earlier
 * stream if nothing was emitted. onComplete fills pageItems with location and landmark sections,
 * resultList with cuisine categories, filterItems with tag, extra, price and distance sections,
 * and headerItems with the sort options. Each block runs only while the fragment has a context,
 * because Fragment.getString needs it attached. Errors are only logged.
 */
package asia.diningcity.android.ui.browse;

import asia.diningcity.android.R;
import asia.diningcity.android.customs.CFTagViewGroup;
import asia.diningcity.android.model.DCFilterBaseModel;
import asia.diningcity.android.model.DCFilterCollectionModel;
import asia.diningcity.android.model.DCFilterModel;
import asia.diningcity.android.model.DCPriceRangeModel;
import asia.diningcity.android.model.DCTagModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

import logging.AppLogger;

import java.util.ArrayList;

class FilterCollectionObserver extends DisposableObserver {
    public final DCBrowseBaseFragment fragment;

    public FilterCollectionObserver(DCBrowseBaseFragment ctx) {
        fragment = ctx;
    }

    @Override
    public void onComplete() {
        if (fragment.getContext() != null) {
            // pageItems is cleared before rebuilding, so repeated completions do not duplicate
            // sections. Unlike the filter sections below, these two sections are added even when
            // their source list is empty.
            DCBrowseBaseFragment.pageItems.clear();
            if (DCBrowseBaseFragment.filterModel != null && DCBrowseBaseFragment.filterModel.getLocations() != null) {
                DCFilterModel filterModel = new DCFilterModel();
                filterModel.setSectionName(fragment.getString(R.string.set_section_name_3));
                ArrayList<CFTagViewGroup.TagModel> tags2 = new ArrayList<>();

                for (DCFilterBaseModel d : DCBrowseBaseFragment.filterModel.getLocations()) {
                    // Location and landmark tags keep the source id and name, with the section
                    // name and a null icon.
                    CFTagViewGroup.TagModel t =
                            new CFTagViewGroup.TagModel(d.id, d.name, filterModel.getSectionName(),null, false, false,false);
                    tags2.add(t);
                }
                filterModel.setTags(tags2);
                DCBrowseBaseFragment.pageItems.add(filterModel);
            }
            if (DCBrowseBaseFragment.filterModel != null && DCBrowseBaseFragment.filterModel.getLandmarks() != null) {
                DCFilterModel filterModel = new DCFilterModel();
                filterModel.setSectionName(fragment.getString(R.string.set_section_name_2));
                ArrayList<CFTagViewGroup.TagModel> tags2 = new ArrayList<>();

                for (DCFilterBaseModel d : DCBrowseBaseFragment.filterModel.getLandmarks()) {
                    CFTagViewGroup.TagModel t =
                            new CFTagViewGroup.TagModel(d.id, d.name, filterModel.getSectionName(),null, false, false,false);
                    tags2.add(t);
                }
                filterModel.setTags(tags2);
                DCBrowseBaseFragment.pageItems.add(filterModel);
            }

        }
        if (fragment.getContext() != null) {
            if (DCBrowseBaseFragment.filterModel != null && DCBrowseBaseFragment.filterModel.getCuisineCategories() != null) {
                // resultList is cleared and replaced only when the model has cuisine categories;
                // otherwise the previous list is kept. The clear empties the old list object
                // before the field is pointed at the model's list.
                DCBrowseBaseFragment.resultList.clear();
                DCBrowseBaseFragment.resultList = DCBrowseBaseFragment.filterModel.getCuisineCategories();
            }
        }
        if (fragment.getContext() != null) {
            // filterItems is cleared even when no model is stored, so it then stays empty.
            DCBrowseBaseFragment.filterItems.clear();
            if (DCBrowseBaseFragment.filterModel != null && DCBrowseBaseFragment.filterModel.getTags() != null) {
                if (!DCBrowseBaseFragment.filterModel.getTags().isEmpty()) {
                    DCFilterModel filterModel = new DCFilterModel();
                    filterModel.setSectionName(fragment.getString(R.string.set_section_name_6));
                    ArrayList<CFTagViewGroup.TagModel> tags2 = new ArrayList<>();

                    for (DCTagModel d : DCBrowseBaseFragment.filterModel.getTags()) {
                        CFTagViewGroup.TagModel t =
                                new CFTagViewGroup.TagModel(d.id, d.name, filterModel.getSectionName(), d.iconUrl, false, false,false);
                        tags2.add(t);
                    }
                    filterModel.setTags(tags2);
                    DCBrowseBaseFragment.filterItems.add(filterModel);
                }
            }
            if (DCBrowseBaseFragment.filterModel != null && DCBrowseBaseFragment.filterModel.getExtras() != null) {
                if (!DCBrowseBaseFragment.filterModel.getExtras().isEmpty()) {
                    DCFilterModel filterModel = new DCFilterModel();
                    filterModel.setSectionName(fragment.getString(R.string.set_section_name_4));
                    ArrayList<CFTagViewGroup.TagModel> tags2 = new ArrayList<>();

                    for (DCFilterBaseModel d : DCBrowseBaseFragment.filterModel.getExtras()) {
                        CFTagViewGroup.TagModel t =
                                new CFTagViewGroup.TagModel(d.id, d.name, filterModel.getSectionName(),null, false, false,false);
                        tags2.add(t);
                    }
                    filterModel.setTags(tags2);
                    DCBrowseBaseFragment.filterItems.add(filterModel);
                }
            }
            // Tag ids keep counting from the price ranges into the distances.
            int i = 0;
            if (DCBrowseBaseFragment.filterModel != null && DCBrowseBaseFragment.filterModel.getPriceRanges() != null) {
                if (!DCBrowseBaseFragment.filterModel.getPriceRanges().isEmpty()) {
                    DCFilterModel filterModel = new DCFilterModel();
                    filterModel.setSectionName(fragment.getString(R.string.set_section_name_5));
                    ArrayList<CFTagViewGroup.TagModel> tags2 = new ArrayList<>();
                    for (DCPriceRangeModel d : DCBrowseBaseFragment.filterModel.getPriceRanges()) {
                        CFTagViewGroup.TagModel t =
                                new CFTagViewGroup.TagModel(i + 1, d.getViewPrice(), filterModel.getSectionName(),null, false, false,false);
                        tags2.add(t);
                        i++;
                    }
                    filterModel.setTags(tags2);
                    DCBrowseBaseFragment.filterItems.add(filterModel);
                }
            }
            if (DCBrowseBaseFragment.filterModel != null && DCBrowseBaseFragment.filterModel.getDistances() != null) {
                if (!DCBrowseBaseFragment.filterModel.getDistances().isEmpty()) {
                    DCFilterModel filterModel = new DCFilterModel();
                    filterModel.setSectionName(fragment.getString(R.string.set_section_name));
                    ArrayList<CFTagViewGroup.TagModel> tags2 = new ArrayList<>();
                    for (Integer d : DCBrowseBaseFragment.filterModel.getDistances()) {
                        CFTagViewGroup.TagModel t =
                                new CFTagViewGroup.TagModel(i + 1, "<" + d + "m", filterModel.getSectionName(),null, false, false,false);
                        tags2.add(t);
                        i++;
                    }
                    filterModel.setTags(tags2);
                    DCBrowseBaseFragment.filterItems.add(filterModel);
                }
            }
        }
        if (fragment.getContext() != null) {
            // headerItems is created if null and cleared. It is then replaced by getOrderBy as
            // returned when a model exists, so it can become null again, which this check covers
            // on the next completion.
            if (DCBrowseBaseFragment.headerItems == null) {
                DCBrowseBaseFragment.headerItems = new ArrayList<>();
            }
            DCBrowseBaseFragment.headerItems.clear();
            if (DCBrowseBaseFragment.filterModel != null) DCBrowseBaseFragment.headerItems = DCBrowseBaseFragment.filterModel.getOrderBy();
        }
    }

    @Override
    public void onError(Throwable e) {
        // In RxJava, onError ends the stream without onComplete, so the static lists keep their
        // previous contents.
        AppLogger.logger.logError("get filters error", e, new Object[0]);
    }

    @Override
    public void onNext(Object o) {
        // Each emission overwrites the shared static model; nothing is built until onComplete.
        DCBrowseBaseFragment.filterModel = (DCFilterCollectionModel) o;
    }
}
