/*
 * A callback with one method for a like and one for an unlike, each passed the LikeButton
 * involved.
 */
package com.app.utilities;

public interface OnLikeListener
{
	void liked(LikeButton likeButton);

	void unLiked(LikeButton likeButton);
}
