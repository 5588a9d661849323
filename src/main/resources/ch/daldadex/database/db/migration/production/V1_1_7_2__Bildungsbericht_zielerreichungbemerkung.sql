-- The training report saves and loads its note on the goals reached (Bildungsbericht flags 23, 24).
ALTER TABLE bildungsbericht ADD zielerreichungbemerkung text;
