/*
 * Builds an editable list of function-module rows and submits them as step "2" of the host
 * activity's flow. Once the activity exists it fetches the list of function-name choices, and only
 * in that success callback fetches this institution's saved entries. Each saved entry becomes one
 * FunctionModuleView row, and an empty answer still gets one blank row. The add button appends
 * blank rows, and a row's reduce button removes it unless it is the last row, which is cleared
 * instead. viewDatas holds the live rows in screen order and is what the step handler reads and
 * posts.
 */
package com.cyratra.longhomeforuser.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.cyratra.longhomeforuser.R;
import com.cyratra.longhomeforuser.activity.ServiceIntroActivity;
import com.cyratra.longhomeforuser.http.JECHealthResponse;
import com.cyratra.longhomeforuser.http.JsonCallback;
import com.cyratra.longhomeforuser.http.Urls;
import com.cyratra.longhomeforuser.model.BaseBean;
import com.cyratra.longhomeforuser.model.FunctionListBean;
import com.cyratra.longhomeforuser.model.NextStepEvent;
import com.cyratra.longhomeforuser.model.PopBean;
import com.cyratra.longhomeforuser.model.UserInfo;
import com.cyratra.longhomeforuser.utils.EventUtil;
import com.cyratra.longhomeforuser.view.FunctionModuleView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function:功能设置
 * 
 */
public class FunctionSettingFragment extends Fragment {
	/**
	 * Choice list handed to every row through setPopData; rows built by the add button before the
	 * choice request answers receive it while it is still empty.
	 */
	private List<PopBean> mDatas = new ArrayList<>();
	/**
	 * Rows currently on screen, in display order; kept in step with ll_module by every add and
	 * remove, and the only source for the submitted data.
	 */
	private List<FunctionModuleView> viewDatas=new ArrayList<>();
	/**
	 * Beans behind the rows; the server load and the add button both append here, but submission
	 * reads the rows, not this list.
	 */
	private List<FunctionListBean> dataList=new ArrayList<>();
	private LinearLayout ll_module;
	private ServiceIntroActivity serviceIntroActivity;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.fragment_function_setting, container, false);
		return layout;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Casting means the fragment only works inside ServiceIntroActivity; any other host throws
		// ClassCastException here.
		serviceIntroActivity = (ServiceIntroActivity) getActivity();
		// Paired with the unregister in onDestroy; until then this fragment's @Subscribe handler
		// can receive step events.
		EventUtil.register(this);
		// ll_module is assigned here, before any request is started, so the row-building callbacks
		// can add views to it.
		initViews();
		//初始化功能 (its answer loads the function list, whose rows look their names up in it)
		initFunction();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventUtil.unregister(this);
	}


	/**
	 * Step "2" of the flow. It collects each visible module's fields and posts them as a JSON
	 * array in "member". The next step is triggered only on success, so an error keeps the user on
	 * this page.
	 */
	@Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
	public void onMessageEventMain(NextStepEvent messageEvent) {
			if("2".equals(messageEvent.getMessage())){
				List<FunctionListBean> postList=new ArrayList<>();
				// postList follows viewDatas, so removed rows are left out and the order matches
				// the screen.
				for (int i = 0; i <viewDatas.size() ; i++) {
					FunctionModuleView view = viewDatas.get(i);
					// Runs before the view's nameAlias, usableArea, chargeMan and commentAlias
					// fields are copied into the bean.
					view.getFillData();
					FunctionListBean bean=new FunctionListBean();
					bean.setNameAlias(view.nameAlias);
					bean.setUsableArea(view.usableArea);
					bean.setChargeMan(view.chargeMan);
					bean.setCommentAlias(view.commentAlias);
					postList.add(bean);
				}
				//提交数据
				OkGo.<JECHealthResponse<BaseBean>>post(Urls.UpdateFunctionById)
						.params("insId", new UserInfo(getContext()).getStringInfo("ins_id"))
						.params("operatorId", Urls.USER_ID)
						.params("member",new Gson().toJson(postList))
						.execute(new JsonCallback<JECHealthResponse<BaseBean>>() {
							@Override
							public void onSuccess(Response<JECHealthResponse<BaseBean>> response) {
								serviceIntroActivity.clickNextStep(true);
							}

							// Errors fall through to JsonCallback's default handling;
							// clickNextStep is not called.
							@Override
							public void onError(Response<JECHealthResponse<BaseBean>> response) {
								super.onError(response);
							}
						});
			}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}


	private void initFunctionList() {
		// Only started from initFunction's success callback, so mDatas is already filled when
		// these rows get their choices.
		OkGo.<JECHealthResponse<List<FunctionListBean>>>get(Urls.FunctionListByInsId)
				.params("insId", new UserInfo(getActivity()).getStringInfo("ins_id"))
				.execute(new JsonCallback<JECHealthResponse<List<FunctionListBean>>>() {
					@Override
					public void onSuccess(Response<JECHealthResponse<List<FunctionListBean>>> response) {
						// Clearing first stops beans from an earlier answer piling up in dataList.
						dataList.clear();
						dataList.addAll(response.body().data);
						// With an empty answer, for example data = [], one blank bean is added so
						// the page still shows a row titled "1".
						if(dataList.size()==0) {
							FunctionListBean b = new FunctionListBean();
							b.setCharge_man("");
							b.setComment_alias("");
							b.setCreate_dt("");
							b.setCreate_user_id("");
							b.setId("");
							b.setUsable_area("");
							b.setName_alias("");
							dataList.add(b);
						}
						for (int i = 0; i <dataList.size() ; i++) {
							FunctionModuleView	functionModuleView = new FunctionModuleView(getActivity());
							functionModuleView.setPopData(mDatas);
							functionModuleView.setPageData(dataList.get(i));
							// Titles are 1-based positions in the loaded list: the third entry is
							// titled "3".
							functionModuleView.setTitle(String.valueOf(i+1));
							functionModuleView.setClickListener(new FunctionModuleView.ClickListener() {
								@Override
								public void clickReduce() {
									//删除本条数据
									if (viewDatas.size() <= 1)
										functionModuleView.clearEdit();
									else {
										// Removal happens only when two or more rows exist, so the
										// page never drops to zero rows; the other rows keep their
										// titles, so removing row "2" of three leaves "1" and "3".
										ll_module.removeView(functionModuleView);
										viewDatas.remove(functionModuleView);
									}
								}
							});
							viewDatas.add(functionModuleView);
							// Loaded rows get full width and content height.
							ll_module.addView(functionModuleView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
						}
					}

					@Override
					public void onError(Response<JECHealthResponse<List<FunctionListBean>>> response) {
						super.onError(response);
					}
				});
	}

	private void initFunction() {
		OkGo.<JECHealthResponse<List<PopBean>>>get(Urls.ListInsFunName)
				.execute(new JsonCallback<JECHealthResponse<List<PopBean>>>(){
					@Override
					public void onSuccess(Response<JECHealthResponse<List<PopBean>>> response) {
						mDatas.clear();
						mDatas.addAll(response.body().data);
						//初始化功能列表
						initFunctionList();
					}

					@Override
					public void onError(Response<JECHealthResponse<List<PopBean>>> response) {
						super.onError(response);
					}
				});
	}


	private void initViews() {
		// getView() is non-null here because onActivityCreated runs after onCreateView returned
		// the layout.
		ll_module=getView().findViewById(R.id.ll_module);
		// When Urls.CanEdit is false the add button is hidden, so its listener below cannot be
		// reached by a tap.
		if(!Urls.CanEdit)
			getView().findViewById(R.id.iv_add_module).setVisibility(View.GONE);
		getView().findViewById(R.id.iv_add_module).setOnClickListener(v->{
			FunctionModuleView functionModuleView = new FunctionModuleView(getActivity());
			FunctionListBean b = new FunctionListBean();
			b.setCharge_man("");
			b.setComment_alias("");
			b.setCreate_dt("");
			b.setCreate_user_id("");
			b.setId("");
			b.setUsable_area("");
			b.setName_alias("");
			functionModuleView.setPopData(mDatas);
			functionModuleView.setPageData(b);
			// The title counts existing rows, so with two rows the new one is "3"; after a removal
			// it can repeat a title already shown.
			functionModuleView.setTitle(String.valueOf(viewDatas.size()+1));
			functionModuleView.setClickListener(new FunctionModuleView.ClickListener() {
				@Override
				public void clickReduce() {
					//删除本条数据
					if (viewDatas.size() <= 1)
						functionModuleView.clearEdit();
						else{
						ll_module.removeView(functionModuleView);
						viewDatas.remove(functionModuleView);
					}
				}
			});
			dataList.add(b);
			viewDatas.add(functionModuleView);
			// Added without explicit LayoutParams, so the LinearLayout's default params apply
			// instead of those used for loaded rows.
			ll_module.addView(functionModuleView);
		});
	}


	//重置
	public void clearEdit() {

	}

}
