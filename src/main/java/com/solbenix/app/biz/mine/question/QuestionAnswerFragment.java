/*
 * Lists seven help questions and opens the answer for the tapped one in an in-app web view. A
 * click on any row reaches onViewClicked, which maps the row's view id to a question number from 1
 * to 7 and passes it to openQuestionUrl to build the page address.
 */
package com.solbenix.app.biz.mine.question;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbenix.app.R;
import com.solbenix.app.base.BaseFragment;
import com.solbenix.app.urls.WebUrls;
import com.solbenix.app.utils.ActivityUtils;

public class QuestionAnswerFragment extends BaseFragment {

    @BindView(R.id.rl_question_1)
    RelativeLayout rlQuestion1;
    @BindView(R.id.rl_question_2)
    RelativeLayout rlQuestion2;
    @BindView(R.id.rl_question_3)
    RelativeLayout rlQuestion3;
    @BindView(R.id.rl_question_4)
    RelativeLayout rlQuestion4;
    @BindView(R.id.rl_question_5)
    RelativeLayout rlQuestion5;
    @BindView(R.id.rl_question_6)
    RelativeLayout rlQuestion6;
    @BindView(R.id.rl_question_7)
    RelativeLayout rlQuestion7;

    public static QuestionAnswerFragment newInstance() {
        return new QuestionAnswerFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_answer;
    }

    private void openQuestionUrl(String questionId) {
        // Appends the number as the q query parameter to the base help URL; for row 3 the result
        // is helpUrl followed by ?q=3.
        String url = WebUrls.helpUrl + "?q=" + questionId;
        ActivityUtils.startWebView(mActivity,"常见问题",url);
    }

    @OnClick({R.id.rl_question_1, R.id.rl_question_2, R.id.rl_question_3, R.id.rl_question_4, R.id.rl_question_5, R.id.rl_question_6, R.id.rl_question_7})
    public void onViewClicked(View view) {
        String questionId;
        switch (view.getId()) {
            case R.id.rl_question_1:
                questionId = "1";
                break;
            case R.id.rl_question_2:
                questionId = "2";
                break;
            case R.id.rl_question_3:
                questionId = "3";
                break;
            case R.id.rl_question_4:
                questionId = "4";
                break;
            case R.id.rl_question_5:
                questionId = "5";
                break;
            case R.id.rl_question_6:
                questionId = "6";
                break;
            case R.id.rl_question_7:
                questionId = "7";
                break;
            // Any other id returns without opening a page; adding an eighth row needs both a new
            // case here and its id in the OnClick list.
            default:
                return;
        }
        openQuestionUrl(questionId);
    }
}
