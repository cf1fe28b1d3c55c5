package com.syvetor.drama.play

object AddMovieTicketByOverCallback : (String) -> Unit {
    override fun invoke(p1: String) {
        // The error message is ignored here.
    }
}
