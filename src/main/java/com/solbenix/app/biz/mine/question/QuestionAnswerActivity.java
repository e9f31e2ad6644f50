/*
 * Hosts the common-questions screen as a toolbar activity whose layout provides the content frame
 * into which the base class places the fragment returned by getFragment. Callers build the
 * launching intent with createIntent, which wraps their bundle under the base class's BUNDLE key.
 */
package com.solbenix.app.biz.mine.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solbenix.app.R;
import com.solbenix.app.base.ToolbarActivity;

public class QuestionAnswerActivity extends ToolbarActivity {

    private QuestionAnswerFragment questionAnswerFragment;

    public static Intent createIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, QuestionAnswerActivity.class);
        intent.putExtra(BUNDLE, bundle);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_answer;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // This is the same title string the fragment passes to the web view it opens.
        setTitle("常见问题");
    }

    @Override
    protected Fragment getFragment() {
        questionAnswerFragment = QuestionAnswerFragment.newInstance();
        return questionAnswerFragment;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.content_frame;
    }

}
