package com.vungle.warren.model;

import com.vungle.warren.session.SessionAttribute;
import com.vungle.warren.session.SessionEvent;

import java.util.EnumMap;
import java.util.Map;

/** Stand-in for Vungle's session data: an event and its attributes, made by the nested builder. */
public class albigensian_2 {
    public final SessionEvent event;
    public final Map<SessionAttribute, Object> attributes;

    albigensian_2(SessionEvent event, Map<SessionAttribute, Object> attributes) {
        this.event = event;
        this.attributes = attributes;
    }

    public static class tinamou_2 {
        private SessionEvent event;
        private final Map<SessionAttribute, Object> attributes = new EnumMap<>(SessionAttribute.class);

        public tinamou_2 classified(SessionEvent event) {
            this.event = event;
            return this;
        }

        public tinamou_2 tsarist(SessionAttribute attribute, boolean value) {
            attributes.put(attribute, value);
            return this;
        }

        public albigensian_2 hormonal() {
            return new albigensian_2(event, new EnumMap<>(attributes));
        }
    }
}
