CREATE TABLE language (id INTEGER PRIMARY KEY, name TEXT NOT NULL);
CREATE TABLE category (id INTEGER PRIMARY KEY, language_id INTEGER NOT NULL REFERENCES language (id), name TEXT NOT NULL);
CREATE TABLE status (id INTEGER PRIMARY KEY, category_id INTEGER NOT NULL REFERENCES category (id), text TEXT NOT NULL);
INSERT INTO language (id, name) VALUES (1, 'English'), (2, 'Hindi');
INSERT INTO category (id, language_id, name) VALUES (1, 1, 'Attitude'), (2, 1, 'Friendship'), (3, 2, 'एटीट्यूड'), (4, 2, 'दोस्ती');
INSERT INTO status (id, category_id, text) VALUES (1, 1, 'I am not rude, I just answer the way I am asked.'), (2, 1, 'My silence is an answer too.'), (3, 1, 'I walk my own road, so nobody walks ahead of me.');
INSERT INTO status (id, category_id, text) VALUES (4, 2, 'A real friend shows up before you call.'), (5, 2, 'Friends are the family we pick ourselves.'), (6, 2, 'With you around, even a bad day ends well.');
INSERT INTO status (id, category_id, text) VALUES (7, 3, 'मैं वैसा ही हूँ जैसा दिखता हूँ।'), (8, 3, 'अपनी राह मैं खुद चुनता हूँ।'), (9, 3, 'मेरी खामोशी भी एक जवाब है।');
INSERT INTO status (id, category_id, text) VALUES (10, 4, 'सच्चा दोस्त बिना बुलाए आता है।'), (11, 4, 'दोस्त ही असली दौलत हैं।'), (12, 4, 'तेरे साथ हर दिन खास है।');
