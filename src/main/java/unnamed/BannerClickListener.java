/*
 * Routes a view click to one of five static methods on the banner's class, picked by the action
 * code given at construction; codes 0 to 3 each have their own target, and any other value calls
 * c.
 */
package unnamed;

import android.view.View;

public final class BannerClickListener implements View.OnClickListener {
	public final com.my.target.be banner;
	public final int action;

	public BannerClickListener(com.my.target.be banner, int action) {
		this.action = action;
		this.banner = banner;
	}

	@Override
	public final void onClick(View view) {
		switch (this.action) {
			case 0:
				com.my.target.be.h(banner, view);
				return;
			case 1:
				com.my.target.be.a(banner, view);
				return;
			case 2:
				com.my.target.be.e(banner, view);
				return;
			case 3:
				com.my.target.be.b(banner, view);
				return;
			default:
				com.my.target.be.c(banner, view);
				return;
		}
	}
}
