/*
 * Fetches a page of LF Pro jobs, or a CSV export of the same job list, and reports each result to
 * the attached LFProJobsListView. Jobs load through an Rx observable from LFProJobsDataManager,
 * passed to addSubscriber, and results and errors arrive on the main thread together with the
 * caller's startIndex. The export uses a Retrofit callback; a successful body is written to a file
 * on a background AsyncTask and then passed to share. Each callback checks mView first, and
 * detachView clears it, so results that arrive after the view is gone are dropped.
 */
package com.hp.printosmobile.presentation.modules.jobslfpro;

import android.os.AsyncTask;

import com.hp.printosmobile.presentation.Presenter;
import com.hp.printosmobile.utils.FileUtils;
import com.hp.printosmobilelib.core.communications.remote.APIException;
import com.hp.printosmobilelib.core.logging.HPLogger;

import java.io.File;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LFProJobsListPresenter extends Presenter<LFProJobsListPresenter.LFProJobsListView> {

  private static final String TAG = "LFProJobsListPresenter";

  /**
   *  Interface used to communicate with the activity:
   *
   *  {@link LFProJobsListActivity}
   *
   */
  public interface LFProJobsListView {
    /**
     * On success this receives a view model and a null exception; on failure, a null view model
     * and a non-null exception. startIndex comes back unchanged so the view can tell which page
     * the data belongs to.
     */
    void onJobsListDataRetrieved(
        int startIndex, LFProJobsViewModel lfProJobsViewModel, APIException exception);
    /**
     * exception is null both after a file write and when the server answered without a usable
     * body. So (null, null) means an unsuccessful or empty HTTP response.
     */
    void share(File file, APIException exception);
  }

  /**
   * calls the API for retrieving LF Pro jobs list
   *
   * {@link LFProJobsDataManager#getLFProJobsList(List, Date, Date, int, int, String, String)}
   */
  void getJobsList(
      final int startIndex,
      List<String> selectedSitesAndDevices,
      Date startDate,
      Date endDate,
      int pageSize,
      int searchFilter,
      String labelName,
      String labelValue) {

    // The arguments go straight to the data manager; this presenter does not validate dates, page
    // size or filter values.
    Observable<LFProJobsViewModel> jobsListObservable =
        LFProJobsDataManager.getLFProJobsList(
            selectedSitesAndDevices, startDate, endDate, pageSize, searchFilter, labelName,
                labelValue);
    // The subscription is handed to the base Presenter's addSubscriber. The request runs on the io
    // scheduler, and the callbacks run on the Android main thread, where touching the view is
    // allowed.
    addSubscriber(
        jobsListObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                new Subscriber<LFProJobsViewModel>() {
                  // Nothing to do on completion, because the view is updated only from onNext or
                  // onError.
                  @Override
                  public void onCompleted() {}

                  @Override
                  public void onError(Throwable e) {
                    e.printStackTrace();
                    HPLogger.d(TAG, "error getting lfpro job list data: " + e.getMessage());
                    // Any error that is not already an APIException is reported as UNEXPECTED, so
                    // on this path the view always receives an APIException.
                    APIException exception = APIException.create(APIException.Kind.UNEXPECTED);
                    if(e instanceof APIException) {
                       exception = (APIException)e;
                    }
                    if (LFProJobsListPresenter.this.mView != null) {
                      LFProJobsListPresenter.this.mView.onJobsListDataRetrieved(startIndex, null, exception);
                    }
                  }

                  @Override
                  public void onNext(LFProJobsViewModel lfProJobsViewModel) {
                    HPLogger.d(TAG, "Successfully retrieved lfpro jobs list data");

                    if (LFProJobsListPresenter.this.mView != null) {
                      LFProJobsListPresenter.this.mView.onJobsListDataRetrieved(startIndex, lfProJobsViewModel, null);
                    }
                  }
                }));
  }

  /**
   * calls the API for retrieving LF Pro jobs list export
   *
   * {@link LFProJobsDataManager#downloadCSVExport(List, Date, Date, String, String, Callback)}
   */
  void getCSVJobListExport(List<String> selectedSitesAndDevices, Date startDate, Date endDate, String label, String values) {
    // The result comes through a Retrofit Callback rather than Rx, so this request is not passed
    // to addSubscriber.
    LFProJobsDataManager.downloadCSVExport(selectedSitesAndDevices, startDate, endDate, label, values, new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        // A 2xx status with a null body is treated like a failed response.
        if(response.isSuccessful() && response.body() != null){

          // The file name is read from the response before the body goes to the background task.
          // That task writes the body to disk and then calls share.
          String fileName = FileUtils.getCSVFileName(response);
          FileReaderAsyncTask fileReaderAsyncTask = new FileReaderAsyncTask(response.body(), fileName, LFProJobsListPresenter.this);
          fileReaderAsyncTask.execute();

        }else {

          if(LFProJobsListPresenter.this.mView != null) {
            LFProJobsListPresenter.this.mView.share(null, null);
          }
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Transport failures are mapped to an APIException the same way as in getJobsList.
        APIException exception = APIException.create(APIException.Kind.UNEXPECTED);
        if(t instanceof APIException) {
          exception = (APIException)t;
        }
        if(LFProJobsListPresenter.this.mView != null) {
          LFProJobsListPresenter.this.mView.share(null, exception);
        }
      }
    });
  }

  /**
   * Only drops the view reference. Pending requests still run, but the mView checks ignore their
   * results.
   */
  @Override
  public void detachView() {
    mView = null;
  }

  /**
   * Holds the export body, the target file name and the presenter, so the file can be written off
   * the main thread and the result passed back to the presenter's view.
   */
  static class FileReaderAsyncTask extends AsyncTask<Void, File, File> {

    ResponseBody responseBody;
    String fileName;
    LFProJobsListPresenter presenter;

    FileReaderAsyncTask(ResponseBody responseBody, String fileName, LFProJobsListPresenter presenter) {
      this.responseBody = responseBody;
      this.fileName = fileName;
      this.presenter = presenter;
    }

    @Override
    protected File doInBackground(Void... voids) {
      return LFProJobsDataManager.jobsListResponseToFile(responseBody, fileName);
    }

    @Override
    protected void onPostExecute(File file) {
      // onPostExecute runs on the main thread. The view may have been detached while the file was
      // being written, hence the check.
      if(presenter != null && presenter.mView != null) {
        presenter.mView.share(file, null);
      }
    }

  }
}
