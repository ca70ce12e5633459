/*
 * Posted by InformationFragment when it becomes visible; asks the shared presenter for the top
 * articles.
 */
package com.ralnetor.hw.view.information;

final class LoadDataRunnable implements Runnable {
	final InformationFragment fragment;

	LoadDataRunnable(InformationFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public final void run() {
		fragment.newsPresenter.loadTopArticles();
	}
}
