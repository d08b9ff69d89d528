package com.ixronia.local_music.widget.ringclip

/**
 * Tracks which handle is being dragged; the conflict state covers both sides being dragged
 * together.
 */
enum class DraggingState {

    //拖动左侧
    DRAGGING_LEFT_TOGGLE,

    //拖动右侧
    DRAGGING_RIGHT_TOGGLE,

    //左右拖动发生冲突
    DRAGGING_CONFLICT_TOGGLE,

    //无拖动
    NO_DRAGGING,

    //结束
    DRAGGING_END,
}
