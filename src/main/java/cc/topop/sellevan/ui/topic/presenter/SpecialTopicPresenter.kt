package cc.topop.sellevan.ui.topic.presenter

import cc.topop.sellevan.ui.topic.contract.TopicView
import cc.topop.sellevan.ui.topic.model.TopicModel

/** The presenter of the special topics list screen (TopicPresenter.loadTopics). */
class SpecialTopicPresenter(view: TopicView, model: TopicModel) : TopicPresenter(view, model)
