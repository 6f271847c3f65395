/*
 * Models a response that carries a status, a message and one page of comments.
 */
package com.calnobex.painted.service.entites

data class CommunityResult(
    val `data`: Community,
    val msg: String,
    val status: Int
) {
    /**
     * Paging counters sit beside the comment list held in data.
     */
    data class Community(
        val current_page: Int,
        val `data`: List<Comment>,
        val last_page: Int,
        val per_page: Int,
        val total: Int
    )

    data class Comment(
        val avatar: String,
        val content: String,
        val create_time: String,
        val nickname: String
    )
}
