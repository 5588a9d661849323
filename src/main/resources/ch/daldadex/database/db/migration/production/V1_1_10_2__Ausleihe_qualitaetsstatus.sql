-- The quality state of a lent medium, as Ausleihe and Buch read and write it.
ALTER TABLE ausleihe ADD `qualitätsstatusct` int DEFAULT 0;
