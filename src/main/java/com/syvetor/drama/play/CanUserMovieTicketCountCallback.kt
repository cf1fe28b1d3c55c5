/*
 * Sets the label of the movie-ticket unlock view from a count. It first writes a label around the
 * target episode's index. When a balance bean lists more than one episode number, it replaces that
 * label with either a start-end range or the joined numbers.
 */
package com.syvetor.drama.play

import unnamed.DramaItem.Episode
import unnamed.MovieTicketBalanceBean
import unnamed.StringDecoder

class CanUserMovieTicketCountCallback(private val owner: DramaPlayActivity, private val episode: Episode, private val addMovieTicketSuccessMovieTicketBalanceBean: MovieTicketBalanceBean?) : (Int) -> Unit {
     override fun invoke(p1: Int) {
        owner.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episode.index + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        addMovieTicketSuccessMovieTicketBalanceBean?.apply {
            // A null bean, a null list, or a list with zero or one entry keeps the single-episode
            // label.
            if (this.episodeNumbers?.isEmpty() == false &&  episodeNumbers!!.size>1) {
                val startIndex = this.episodeNumbers!![0]
                val endIndex = this.episodeNumbers!![this.episodeNumbers!!.size-1]
                // A range is shown only when the first-to-last span matches the count. Example:
                // numbers 4 to 6 with count 3 give 6 - 4 = 2 = 3 - 1; 4 and 7 with count 3 fall
                // through to the joined list.
                if (endIndex - startIndex == p1-1){
                    owner.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startIndex + "-" + endIndex + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }else{
                    var numbers=""
                    episodeNumbers?.forEach {
                        if (numbers != "") {
                            numbers +=""
                        }
                        numbers += it
                    }
                    owner.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + numbers + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        }
    }
}
