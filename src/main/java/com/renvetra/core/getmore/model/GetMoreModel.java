/*
 * Sends get-more coin requests to the server and hands the parsed outcomes to the OnGetMoreResult
 * listener. Each of the three methods encodes the JSON string as UTF-8 bytes in Base64. It sends
 * them through connectServer on a new thread and receives the response on the main thread.
 * setResult must be called before any request, because the response handlers call result without a
 * null check. The inherited code field is overwritten by each response, so it holds the last
 * status code seen.
 */
package com.renvetra.core.getmore.model;

import android.util.Base64;

import com.renvetra.base.BaseModel;
import com.renvetra.network.APIService;
import com.renvetra.network.NUtilities;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetMoreModel extends BaseModel {

	/**
	 * One listener is shared by all three requests. A later setResult also replaces it for
	 * responses still pending.
	 */
	private OnGetMoreResult result;

	public void setResult(OnGetMoreResult result) {
		this.result = result;
	}

	public void addCoinGetMore(String jsonSendServer) {
		APIService apiService = NUtilities.getApiService();
		try {
			// subscribeOn runs the call on a fresh thread and observeOn moves the callbacks to the
			// main thread, so the listener can update views.
			apiService.connectServer(Base64.encodeToString(jsonSendServer.getBytes("UTF-8"), Base64.DEFAULT))
					.subscribeOn(Schedulers.newThread())
					.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<String>>() {
				@Override
				public void onCompleted() {

				}

				@Override
				public void onError(Throwable e) {
					result.resultError(errorConnect);
				}

				@Override
				public void onNext(Response<String> response) {
					code = response.code();
					// Any status from 200 to 399 is parsed. For example, 302 is parsed and 404
					// goes to resultError.
					if (code >= 200 && code < 400) {
						try {
							JSONObject jsonObject = new JSONObject(response.body());
							String status = jsonObject.getString("status");
							// Status "0" means success, and the account string is passed on. Any
							// other status sends the whole body to resultErrorByUser. A missing
							// status or account key throws JSONException and ends in resultError.
							if (status.equals("0")) {
								result.addMoreCoinResult(jsonObject.getString("account"));
							} else {
								result.resultErrorByUser(response.body());
							}
						} catch (JSONException e) {
							e.printStackTrace();
							result.resultError(errorConnect);
						}
					} else {
						result.resultError(errorConnect);
					}
				}
			});
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	public void addCoinOpenApp(String jsonInput) {
		APIService apiService = NUtilities.getApiService();
		try {
			// Same transport as above. Even with observeOn placed first, subscribeOn still moves
			// the network call to a new thread.
			apiService.connectServer(Base64.encodeToString(jsonInput.getBytes("UTF-8"), Base64.DEFAULT))
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeOn(Schedulers.newThread())
					.subscribe(new Observer<Response<String>>() {
						@Override
						public void onCompleted() {
						}

						@Override
						public void onError(Throwable e) {
							result.resultError(errorConnect);
						}

						@Override
						public void onNext(Response<String> response) {
							code = response.code();

							// Only status "0" or "1" produces a callback here. A code outside
							// 200–399, another status, or a parse failure reaches neither the
							// success callback nor the error callbacks.
							if (code >= 200 && code < 400) {
								try {
									JSONObject jsonObject = new JSONObject(response.body());
									String status = jsonObject.getString("status");
									if (status.equals("0")) {
										result.adCoinOpenAppResult(jsonObject.getString("account"));
									} else if (status.equals("1")) {
										result.resultErrorByUser(response.body());
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}

						}
					});
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}

	public void addCoinDailyLogin(String jsonInput) {
		APIService apiService = NUtilities.getApiService();
		try {
			apiService.connectServer(Base64.encodeToString(jsonInput.getBytes("UTF-8"), Base64.DEFAULT))
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeOn(Schedulers.newThread())
					.subscribe(new Observer<Response<String>>() {
						@Override
						public void onCompleted() {
						}

						@Override
						public void onError(Throwable e) {
							result.resultError(errorConnect);
						}

						@Override
						public void onNext(Response<String> response) {
							code = response.code();

							// Works like addCoinGetMore: codes 200–399 are parsed, and other codes
							// and parse failures go to resultError.
							if (code >= 200 && code < 400) {
								try {
									JSONObject jsonObject = new JSONObject(response.body());
									String status = jsonObject.getString("status");
									if (status.equals("0")) {
										result.addCoinDailyLoginResult(jsonObject.getString("account"));
									} else {
										result.resultErrorByUser(response.body());
									}
								} catch (JSONException e) {
									e.printStackTrace();
									result.resultError(errorConnect);
								}
							} else {
								result.resultError(errorConnect);
							}

						}
					});
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}
}
